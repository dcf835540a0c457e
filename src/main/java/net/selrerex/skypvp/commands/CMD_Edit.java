/*
 * Toggles an editor mode for a player with skypvp.editmode who runs the command without arguments;
 * any arguments only list the edit commands. Entering saves the inventory contents in a static map
 * keyed by player, clears the inventory, switches to creative with flight, and adds the player to
 * the shared Ccore.edit collection. Leaving restores the saved contents and switches back to
 * survival. Membership in Ccore.edit decides which way the toggle goes, so the map entry and that
 * membership are set and cleared together.
 */
package net.selrerex.skypvp.commands;

import java.util.HashMap;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_Edit implements CommandExecutor
{
	private Main plugin;
	
	public CMD_Edit(Main plugin)
	{
		this.plugin = plugin;
	}

	/**
	 * Being static, the map is shared by every instance of this executor, and each entry lasts
	 * from entering editor mode until leaving it.
	 */
	private static HashMap<Player, ItemStack[]> invedit = new HashMap<Player, ItemStack[]>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = ((Player) sender);
			if(p.hasPermission("skypvp.editmode"))
			{
				if(args.length == 0)
				{
					if(!Ccore.edit.contains(p))
					{
						// The contents are stored before clear() so the same items can be handed
						// back on exit.
						invedit.put(p, p.getInventory().getContents());
						p.getInventory().clear();
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1F, 1F);
						p.setGameMode(GameMode.CREATIVE);
						p.setFlying(true);
						Ccore.edit.add(p);
						p.sendMessage(plugin.c().returnSTRING("§8§m------------------------------------------"));
						p.sendMessage(plugin.c().returnSTRING("Du bist nun im §bEditor Modus§7!"));
						p.sendMessage(plugin.c().returnSTRING("§8§m------------------------------------------"));
						p.sendMessage(plugin.c().returnSTRING("Alle Edit - Commands:"));
						p.sendMessage(plugin.c().returnSTRING("Kit - Edit§8: §a/editkit"));
						p.sendMessage(plugin.c().returnSTRING("Item - Edit§8: §a/edititem"));
						p.sendMessage(plugin.c().returnSTRING("Map - Edit§8: §a/editmap"));
						p.sendMessage(plugin.c().returnSTRING("§8§m------------------------------------------"));
					}
					else
					{
						p.getInventory().clear();
						// remove both returns the saved contents and drops the entry, so the next
						// time the player enters, a fresh snapshot is taken.
						p.getInventory().setContents(invedit.remove(p));
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1F, 1F);
						p.setGameMode(GameMode.SURVIVAL);
						
						Ccore.edit.remove(p);
						p.sendMessage(plugin.c().returnSTRING("Du bist nichtmehr im §bEditor Modus§7!"));
					}
				}
				else
				{
					p.sendMessage(plugin.c().returnSTRING("Alle Edit - Commands:"));
					p.sendMessage(plugin.c().returnSTRING("Kit - Editing§8: §a/editkit"));
					p.sendMessage(plugin.c().returnSTRING("Item - Editing§8: §a/edititem"));
					p.sendMessage(plugin.c().returnSTRING("Map - Editing§8: §a/editmap"));
				}
			}
			else
			{
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1F, 1F);
			}
		}
		else
		{
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
