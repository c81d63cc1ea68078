// Stand-in for the Paper server API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, keeps the letter's case.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9A-FK-ORXa-fk-orx])", "\u00A7$1");
    }
}
