/*
 * On every player move, shows the player's chosen particle trail to all online players while they
 * are above the configured height, then takes the player out of CMD_Spawn.spawnlist.
 * Ccore.particle maps a player to a particle name, and a chain of exact string matches turns that
 * name into a Bukkit Effect. The spawnlist removal runs on every move, with or without particles,
 * so any movement drops the player from that list.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.commands.CMD_Spawn;
import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LIS_Particle implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();

        // Only players with a stored particle choice get a trail, and only while their Y is
        // strictly above the High.damage value in the data file; e.g. with 100 there, Y 100.0
        // shows nothing and Y 100.5 does.
        if(Ccore.particle.containsKey(p) && p.getLocation().getY() > Files.data.getInt("High.damage")) {

            // The names are compared case-sensitively with equals, so a name stored as "crit"
            // matches none of the branches below.
            Effect effect = null;
            if(Ccore.particle.get(p).equals("Color"))
                effect = Effect.COLOURED_DUST;
            if(Ccore.particle.get(p).equals("Crit"))
                effect = Effect.CRIT;
            if(Ccore.particle.get(p).equals("Firework"))
                effect = Effect.FIREWORKS_SPARK;
            if(Ccore.particle.get(p).equals("Heart"))
                effect = Effect.HEART;
            if(Ccore.particle.get(p).equals("InstantSpell"))
                effect = Effect.INSTANT_SPELL;
            if(Ccore.particle.get(p).equals("Lava"))
                effect = Effect.LAVA_POP;
            if(Ccore.particle.get(p).equals("Magic"))
                effect = Effect.WITCH_MAGIC;
            if(Ccore.particle.get(p).equals("Note"))
                effect = Effect.NOTE;
            if(Ccore.particle.get(p).equals("Potion"))
                effect = Effect.POTION_BREAK;
            if(Ccore.particle.get(p).equals("Slime"))
                effect = Effect.SLIME;
            if(Ccore.particle.get(p).equals("Snow"))
                effect = Effect.SNOWBALL_BREAK;
            if(Ccore.particle.get(p).equals("Villager"))
                effect = Effect.VILLAGER_THUNDERCLOUD;
            if(Ccore.particle.get(p).equals("Void"))
                effect = Effect.PARTICLE_SMOKE;
            if(Ccore.particle.get(p).equals("Water"))
                effect = Effect.WATERDRIP;

            // The effect is sent to each online player in turn, so everyone in range sees it, the
            // mover included.
            for(Player all : Bukkit.getOnlinePlayers()) {
                // The Spigot arguments are id 1, data 1, zero offsets on all three axes, speed
                // 0.1, 4 particles and a view radius of 8 blocks around the mover.
                all.spigot().playEffect(p.getLocation(), effect, 1, 1, 0, 0, 0, (float) 0.1, 4, 8);
            }
        }

        // Commands

        if(CMD_Spawn.spawnlist.contains(p))
            CMD_Spawn.spawnlist.remove(p);
    }
}
