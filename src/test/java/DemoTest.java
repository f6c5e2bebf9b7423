/*
 * Records every text MicroEmulator's Message reports through a listener, then starts a demo whose
 * JAD adds a full-version URL, a game link and cheats. From the main menu it opens the demo's
 * info, asks for the full version and follows the game link. It checks that exactly two URL
 * requests arrived, in that order, and then that the unlock code changes no flag in i_8.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Test;
import org.microemu.app.ui.Message;

/**
 * A demo with a game link: the demo's screens, the full version's and the game link's
 * platformRequest (the emulator tells of each URL asked for and answers that it opens none).
 */
public class DemoTest {
   @Test
   public void demoAndGameLinkOpenTheirUrls() throws Exception {
      // Vector's methods are synchronized, so the listener's adds from the emulator and the reads
      // here share one lock.
      List<String> asked = new Vector<>();
      Message.addListener((level, title, text, error) -> asked.add(text));
      Game.start("Multi-Language-Options: en", "Demo-Mode: TRUE", "Demo-URL: http://x.test/full",
            "GameLinkEnabled: TRUE", "GameUrl-en: http://x.test/more", "GameLinkName-en: More fun",
            "Enable-Cheats: TRUE");
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.RIGHT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      String[] texts = (String[]) Game.get("a_12");
      // copyOf cuts n_2 to its first O entries, so only those lines are compared.
      assertArrayEquals("demo and link lines", new int[] {12, 22, 24, 28, 34, 35, 36, 41, 50},
            Arrays.copyOf((int[]) Game.get("n_2"), (Integer) Game.get("O")));
      assertEquals("the link's name", "More fun", Game.get("p_5"));

      Game.key(Game.FIRE);           // Demo info
      assertTrue("demo info", Game.waitFor(61, 5000));
      assertEquals(texts[283], box());
      Game.key(Game.FIRE);
      assertTrue("full version?", Game.waitFor(62, 5000));
      Game.key(Game.LEFT_SOFT);      // Get it
      assertTrue("asked to open", Game.waitFor(64, 5000));
      Game.key(Game.FIRE);
      assertTrue("menu", Game.waitFor(12, 5000));
      Game.key(Game.UP);
      Game.key(Game.UP);             // the game link
      Game.key(Game.FIRE);
      assertTrue("game link", Game.waitFor(59, 5000));
      // Gives the second request's message time to reach the listener before the count.
      Thread.sleep(500);
      assertEquals(2, asked.size());
      // endsWith is used because each text carries a prefix before the URL.
      assertTrue(asked.get(0).endsWith(": http://x.test/full"));
      assertTrue(asked.get(1).endsWith(": http://x.test/more"));
      assertEquals("not opened", false, Game.get("T_4"));
      Game.key(Game.FIRE);
      assertTrue("menu again", Game.waitFor(12, 5000));
      Game.key(Game.UP);
      Game.key(Game.UP);             // About, where digits do nothing
      Game.key(Game.FIRE);
      assertTrue("about", Game.waitFor(60, 5000));
      boolean[] open = ((boolean[]) Game.get("i_8")).clone();
      Flow.code("8653");             // no unlocking in a demo
      assertArrayEquals(open, (boolean[]) Game.get("i_8"));
   }

   private static String box() throws Exception {
      // Game.field looks up text in the dialog object's class and then in its superclasses.
      return (String) Game.field(Game.get("a_27"), "text");
   }
}
