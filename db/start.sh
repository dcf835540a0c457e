#!/usr/bin/env bash
# Installs MariaDB from Debian's packages if it is missing, starts it if it does not answer, and
# creates the plug-in's database and the test database with the user skypvp (password skypvp).
set -euo pipefail
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin -uroot ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for i in $(seq 60); do
    mysqladmin -uroot ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
# latin1: under utf8mb4 the plug-in's cosmeticsTable (two VARCHAR(10000)) is over the row-size limit.
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS skypvp CHARACTER SET latin1;
CREATE USER IF NOT EXISTS 'skypvp'@'localhost' IDENTIFIED BY 'skypvp';
CREATE USER IF NOT EXISTS 'skypvp'@'127.0.0.1' IDENTIFIED BY 'skypvp';
GRANT ALL ON skypvp.* TO 'skypvp'@'localhost';
GRANT ALL ON skypvp.* TO 'skypvp'@'127.0.0.1';
GRANT ALL ON skypvp_test.* TO 'skypvp'@'localhost';
GRANT ALL ON skypvp_test.* TO 'skypvp'@'127.0.0.1';
SQL
