/*
 * Checks the editor commands. /edit toggles editor mode. /editmap stores the spawn, heights and
 * farmworld locations. /editkit saves kits under plugins/SkyPvP/Kits. /edititem sets an item's
 * name and lore. Most tests start with editor(), which makes the player an operator and turns
 * editor mode on, because the other edit commands refuse outside it. The @After method clears the
 * map sections in Files.data and deletes the two kit files these tests write.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.selrerex.skypvp.main.Files;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Test;

public class EditTest {
    /**
     * Counts non-overlapping occurrences of part. Pattern.quote makes brackets and other regex
     * characters match literally. The limit -1 keeps trailing empty pieces, so "a-x-" split on "-"
     * gives three pieces and a count of 2.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static void editor(String name) {
        TestServer.run("join " + name, "op " + name, "as " + name + " /edit");
    }

    @After
    public void restoreMapAndKits() {
        for (String key : new String[] {"Locations", "High", "worlds"}) {
            Files.data.set(key, null);
        }
        Files.saveFILE(Files.data, Files.DATA);
        new File("plugins/SkyPvP/Kits/default.yml").delete();
        new File("plugins/SkyPvP/Kits/normal2.yml").delete();
    }

    @Test
    public void editTogglesEditorModeAndGivesTheInventoryBack() {
        // The held item is gone in editor mode (hand shown as "-") and the same item comes back
        // when the mode is left.
        TestServer.run("join EditToggle", "op EditToggle", "hold EditToggle 276");
        String in = TestServer.text("as EditToggle /edit", "show EditToggle");
        assertTrue(in.contains("[EditToggle] SkyPvP × Du bist nun im Editor Modus!"));
        assertTrue(in.contains("CREATIVE") && in.contains("flying true"));
        assertTrue(in.contains("[EditToggle show] hand -"));
        String out = TestServer.text("as EditToggle /edit", "show EditToggle");
        assertTrue(out.contains("[EditToggle] SkyPvP × Du bist nichtmehr im Editor Modus!"));
        assertTrue(out.contains("SURVIVAL"));
        assertTrue(out.contains("[EditToggle show] hand DIAMOND_SWORD x1"));
        // /edit list shows the help without toggling, so the player stays in SURVIVAL after having
        // just left editor mode.
        String list = TestServer.text("as EditToggle /edit list", "show EditToggle");
        assertTrue(list.contains("Map - Editing: /editmap"));
        assertTrue(list.contains("SURVIVAL"));
    }

    @Test
    public void editCommandsNeedThePermissionAndEditMode() {
        String refused = TestServer.text("join EditNobody", "as EditNobody /edit", "as EditNobody /editmap setspawn",
                "as EditNobody /editkit default", "as EditNobody /edititem name X");
        // Without permission all four commands answer NO_PERM, so the permission check comes
        // before the edit-mode check.
        assertEquals(4, count(refused, "[EditNobody] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
        String outside = TestServer.text("join EditOutside", "op EditOutside", "as EditOutside /editmap setspawn",
                "as EditOutside /editkit default", "as EditOutside /edititem name X");
        // An operator outside editor mode gets the edit-mode refusal from all three sub-commands,
        // and nothing is stored.
        assertEquals(3, count(outside, "Du musst im Edit - Mode sein, um dieses Feature nutzen zu können (/edit)."));
        assertFalse(outside.contains("erfolgreich"));
    }

    @Test
    public void setspawnStoresTheSpawnAndThePvpWorldOnDisk() {
        editor("EditSpawn");
        String out = TestServer.text("move EditSpawn 12.5 70 -3.5", "as EditSpawn /editmap setspawn");
        assertTrue(out.contains("[EditSpawn] SkyPvP × Du hast erfolgreich die Spawn Location gesetzt."));
        // The data file is loaded fresh from disk, so these assertions show the spawn was saved,
        // not only set in memory.
        YamlConfiguration disk = YamlConfiguration.loadConfiguration(Files.DATA);
        assertEquals("world", disk.getString("worlds.pvp"));
        assertEquals(12.5, disk.getDouble("Locations.spawn.x"), 0);
        assertEquals(70, disk.getDouble("Locations.spawn.y"), 0);
        // A player who joins afterwards is placed at the stored spawn.
        assertTrue(TestServer.text("join EditArrival", "show EditArrival").contains("[EditArrival show] at world 12.5 70.0 -3.5"));
    }

    @Test
    public void sethighAndFarmworldStoreTheirPositions() {
        editor("EditHigh");
        // Heights are stored as whole blocks, so 40.7 becomes 40 and 80.2 becomes 80. The height
        // type ignores case ("DAMAGE"), and farmworld nether stores the full location including
        // its world.
        String out = TestServer.text("move EditHigh 0 40.7 0", "as EditHigh /editmap sethigh death",
                "move EditHigh 0 80.2 0", "as EditHigh /editmap sethigh DAMAGE",
                "move EditHigh 5 64 -5 world_nether", "as EditHigh /editmap farmworld nether");
        assertTrue(out.contains("[EditHigh] SkyPvP × Du hast erfolgreich die Todeshöhe gesetzt."));
        assertTrue(out.contains("[EditHigh] SkyPvP × Du hast erfolgreich die Schlaghöhe gesetzt."));
        assertTrue(out.contains("[EditHigh] SkyPvP × Die hast erfolgreich die Farmwelt Location Nether gesetzt."));
        assertEquals(40, Files.data.getInt("High.death"));
        assertEquals(80, Files.data.getInt("High.damage"));
        Location nether = Files.getDATAloc("Locations.farmworlds.nether");
        assertEquals("world_nether", nether.getWorld().getName());
        assertEquals(-5, nether.getZ(), 0);
    }

    @Test
    public void editmapShowsItsHelpForWrongArguments() {
        editor("EditHelp");
        // Each of the seven wrong forms shows the editmap help once: no argument, an unknown
        // sub-command, an unknown height or farmworld, and wrong argument counts.
        String out = TestServer.text("as EditHelp /editmap", "as EditHelp /editmap spawn", "as EditHelp /editmap sethigh sky",
                "as EditHelp /editmap setvillager bob", "as EditHelp /editmap farmworld moon", "as EditHelp /editmap set spawn",
                "as EditHelp /editmap sethigh death now");
        assertEquals(7, count(out, "[EditHelp] SkyPvP × Editmap - Befehle:"));
        assertFalse(out.contains("erfolgreich"));
    }

    @Test
    public void editkitSavesTheHotbarAsAKitThatJoiningPlayersGet() {
        editor("EditKit");
        // "normal 2" is saved as normal2.yml with the held item under kit.inv.0. The default kit
        // is what a newly joining player receives.
        String out = TestServer.text("hold EditKit 276", "as EditKit /editkit normal 2", "as EditKit /editkit default");
        assertTrue(out.contains("[EditKit] SkyPvP × Du hast das Kit Normal #2 erfolgreich erstellt!"));
        assertTrue(out.contains("[EditKit] SkyPvP × Du hast das Kit Default erfolgreich erstellt!"));
        YamlConfiguration normal2 = YamlConfiguration.loadConfiguration(new File("plugins/SkyPvP/Kits/normal2.yml"));
        assertEquals("DIAMOND_SWORD", normal2.getItemStack("kit.inv.0").getType().name());
        assertTrue(TestServer.text("join EditKitUser", "show EditKitUser").contains("[EditKitUser show] inventory 0: DIAMOND_SWORD x1"));
    }

    @Test
    public void editkitRefusesUnknownKitsAndLevelsAboveFive() {
        editor("EditKitBad");
        // Level 6 is outside 1-5, gold is not a kit type, and both normal without a level and no
        // arguments at all get the same usage line. No premium6 file is created.
        String out = TestServer.text("as EditKitBad /editkit premium 6", "as EditKitBad /editkit gold 1",
                "as EditKitBad /editkit normal", "as EditKitBad /editkit");
        assertEquals(4, count(out, "[EditKitBad] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /editkit <default/normal/premium> [1-5]"));
        assertFalse(new File("plugins/SkyPvP/Kits/premium6.yml").exists());
    }

    @Test
    public void edititemNamesTheHeldItemAndAddsLoreLines() {
        editor("EditItem");
        // With an empty hand, edititem refuses.
        assertTrue(TestServer.text("as EditItem /edititem name Blade").contains("[EditItem] SkyPvP × Du musst ein Item in der Hand halten."));
        // & codes become colour, so "&cBlade of &lFire" reads "Blade of Fire". Each lore command
        // adds one line, and its keyword ignores case. name without text shows the help.
        String out = TestServer.text("hold EditItem 276", "as EditItem /edititem name &cBlade of &lFire",
                "as EditItem /edititem lore first line", "as EditItem /edititem LORE second", "as EditItem /edititem name", "show EditItem");
        assertTrue(out.contains("[EditItem] SkyPvP × Der Name des Items ist nun: Blade of Fire"));
        assertTrue(out.contains("[EditItem] SkyPvP × Edititem - Befehle:"));
        assertTrue(out.contains("[EditItem show] hand DIAMOND_SWORD x1 'Blade of Fire' [first line, second]"));
    }
}
