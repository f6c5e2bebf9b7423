import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each language offered loads its own texts: chosen at start, then again from the options. */
public class LanguageTest {
   @Test
   public void eachLanguageLoadsItsOwnTexts() throws Exception {
      Game.start("Multi-Language-Options: en,de,es,fr,it");
      assertTrue("language choice at start", Game.waitFor(69, 20000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.RIGHT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      check("en", "Help", "Options");
      String[][] languages = {{"de", "Hilfe", "Optionen"}, {"es", "Ayuda", "Opciones"},
            {"fr", "Aide", "Options"}, {"it", "Aiuto", "Opzioni"}};
      // main menu line 2 is the options, whose line 3 is the language choice; the lists keep
      // their lines when shown again
      Game.key(Game.DOWN);
      for (String[] language : languages) {
         Game.key(Game.FIRE);
         assertTrue("options", Game.waitFor(32, 10000));
         if (language[0].equals("de")) {
            Game.key(Game.DOWN);
            Game.key(Game.DOWN);
         }
         Game.key(Game.FIRE);
         assertTrue("language choice", Game.waitFor(69, 10000));
         Game.key(Game.DOWN);
         Game.key(Game.LEFT_SOFT);
         assertTrue("main menu again", Game.waitFor(12, 20000));
         check(language[0], language[1], language[2]);
      }
   }

   private static void check(String code, String help, String options) throws Exception {
      String[] texts = (String[]) Game.get("a_12");
      assertEquals(code, Game.get("c_7"));
      assertEquals(code, help, texts[47]);
      assertEquals(code, options, texts[41]);
      for (int id = 0; id < texts.length; id++) {
         assertTrue(code + " text " + id, texts[id] != null);
      }
   }
}
