import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder PNGs of res/drawable listed in ART: one solid image per drawable, with the
 * button's word on it where it has one (icon-only buttons), plain where it has none (the rate sheet's
 * emoji, told apart by colour). Colours are the app's (values/colors.xml) where one fits.
 * Usage: java -Djava.awt.headless=true tools/WordArt.java src/main/res/drawable
 */
public class WordArt {
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf";

    // name, width, height (of a plain image), background, word colour, word ("" = plain)
    static final String[][] ART = {
        {"ic_compress", "120", "48", "1565C0", "FFFFFF", "Compress"},
        {"ic_compress_disable", "120", "48", "E0E0E0", "757575", "Compress"},
        {"ic_extract", "120", "48", "2E7D32", "FFFFFF", "Extract"},
        {"ic_extract_disable", "120", "48", "E0E0E0", "757575", "Extract"},
        {"ic_share", "120", "48", "FFB300", "212121", "Share"},
        {"ic_share_disable", "120", "48", "E0E0E0", "757575", "Share"},
        {"ic_more", "120", "48", "455A64", "FFFFFF", "More"},
        {"ic_more_disable", "120", "48", "E0E0E0", "757575", "More"},
        {"icon_back", "96", "48", "546E7A", "FFFFFF", "Back"},
        {"ic_cancel", "96", "48", "424242", "FFFFFF", "Close"},
        {"icon_cancel", "96", "48", "757575", "FFFFFF", "Cancel"},
        {"ic_setting", "120", "48", "455A64", "FFFFFF", "Settings"},
        {"ic_search", "120", "48", "1565C0", "FFFFFF", "Search"},
        {"create_new_folder_icon", "120", "48", "F9A825", "212121", "New folder"},
        {"ic_add_file", "120", "48", "6A1B9A", "FFFFFF", "Add files"},
        {"restore_img", "120", "48", "00695C", "FFFFFF", "Restore"},
        {"ic_checked", "96", "48", "2E7D32", "FFFFFF", "Accept"},
        {"icon_eye_off", "96", "48", "9E9E9E", "212121", "Show"},
        {"icon_eye_show", "96", "48", "1565C0", "FFFFFF", "Hide"},
        {"icon_un_checklist", "120", "48", "BDBDBD", "212121", "Select all"},
        {"icon_checklist", "120", "48", "1565C0", "FFFFFF", "Deselect all"},
        {"ic_delete", "96", "48", "C62828", "FFFFFF", "Delete"},
        {"ic_rename", "96", "48", "6D4C41", "FFFFFF", "Rename"},
        {"icon_arrow_down", "96", "48", "546E7A", "FFFFFF", "Hide"},
        {"icon_arrow_next_2", "96", "48", "1565C0", "FFFFFF", "Show"},
        {"ic_pro", "96", "48", "FFB300", "212121", "PRO"},
        {"ic_emoji_very_angry", "24", "24", "B71C1C", "", ""},
        {"ic_emoji_angry", "24", "24", "EF6C00", "", ""},
        {"ic_emoji_normal", "24", "24", "FFC107", "", ""},
        {"ic_emoji_like", "24", "24", "7CB342", "", ""},
        {"ic_emoji_love", "24", "24", "D81B60", "", ""},
    };

    public static void main(String[] args) throws Exception {
        Font base = Font.createFont(Font.TRUETYPE_FONT, new File(FONT));
        for (String[] a : ART) {
            int w = Integer.parseInt(a[1]), h = Integer.parseInt(a[2]);
            // a word's image is as wide as the word at 18 px with a 6 px margin, and 32 px high
            Font font = base.deriveFont(18f);
            if (!a[5].isEmpty()) {
                Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
                w = probe.getFontMetrics(font).stringWidth(a[5]) + 12;
                h = 32;
                probe.dispose();
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(a[3], 16)));
            g.fillRect(0, 0, w, h);
            if (!a[5].isEmpty()) {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setColor(new Color(Integer.parseInt(a[4], 16)));
                g.setFont(font);
                FontMetrics m = g.getFontMetrics();
                g.drawString(a[5], 6, (h - m.getHeight()) / 2 + m.getAscent());
            }
            g.dispose();
            ImageIO.write(img, "png", new File(args[0], a[0] + ".png"));
        }
    }
}
