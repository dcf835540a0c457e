/*
 * Tests signs whose first line marks them as free-item signs. A player holding skypvp.freesigns
 * writes one, and any other player who uses it gets a menu offering the item. In the sign
 * commands, bars separate the sign lines: the second line is the amount and the third is an item
 * id with an optional data value, so 16 and 276 give the DIAMOND_SWORD x16 asserted below.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FreesignTest {
    @Test
    public void freeSignOpensItsItemForEveryone() {
        TestServer.run("perm SignMaker skypvp.freesigns", "join SignMaker", "join SignUser",
                "sign SignMaker 1 64 1 [free]|16|276|", "sign SignMaker 2 64 2 [Free]|2|35:14|");
        // Slot 4 holds the offered item and clicking it goes through, while the click on slot 0 is
        // cancelled, so only the item can be taken.
        String out = TestServer.text("use SignUser 1 64 1", "show SignUser", "click SignUser 0", "click SignUser 4");
        assertTrue(out.contains("[SignUser inventory] » Freesigns"));
        assertTrue(out.contains("[SignUser show] open 4: DIAMOND_SWORD x16"));
        assertTrue(out.contains("[SignUser click] cancelled\n[SignUser click] done"));
        assertTrue(TestServer.text("use SignUser 2 64 2", "show SignUser").contains("[SignUser show] open 4: WOOL:14 x2"));
    }

    @Test
    public void onlyPermittedPlayersMakeFreeSignsAndBadNumbersOpenNothing() {
        // None of these signs may open a menu. The first two come from a player without the
        // permission, even when the formatted header is typed by hand. The last two come from a
        // permitted player but have a non-number amount or a non-number item.
        TestServer.run("perm SignOwner skypvp.freesigns", "join SignOwner", "join SignFaker",
                "sign SignFaker 5 64 5 [Free]|1|1|", "sign SignFaker 6 64 6 §7[§fFreeSign§7]|1|1|",
                "sign SignOwner 7 64 7 [Free]|many|276|", "sign SignOwner 8 64 8 [Free]|1|stone|");
        String out = TestServer.text("use SignFaker 5 64 5", "use SignFaker 6 64 6", "use SignFaker 7 64 7", "use SignFaker 8 64 8");
        assertFalse(out.contains("inventory"));
    }
}
