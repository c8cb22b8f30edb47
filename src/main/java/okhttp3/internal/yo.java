package okhttp3.internal;

import com.pellato.global.frameworks.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the title cards of an HDRezka listing page (catalogue, search results, favourites).
 */
public class yo {
    /**
     * Cards without a page URL are skipped. With filter set (search results), titles that be.a
     * blocks are dropped unless mu.b and lf0.a allow them, as in the other search screens.
     */
    public static List<xo> a(String html, boolean filter) {
        List<xo> items = new ArrayList<>();
        String[] cards = html.split("class=\"b-content__inline_item\"");
        // Piece 0 is the page text before the first card.
        for (int i = 1; i < cards.length; i++) {
            String card = cards[i];
            String url = e00.a(card, "data-url=\"([^\"]+)\"");
            if (url.length() == 0) {
                continue;
            }
            String link = card.contains("b-content__inline_item-link") ? card.substring(card.indexOf("b-content__inline_item-link")) : card;
            String title = e00.a(link, "<a href=\"[^\"]*\">([^<]*)</a>").trim();
            if (filter && be.a(title) && !(mu.b(App.getAppContext()) & lf0.a(App.getAppContext()))) {
                continue;
            }
            String info = e00.a(card, "<span class=\"info\">([^<]*)<").trim();
            String season = e00.a(info, "(\\d+)\\D+\\d+");
            String episodeNumber = e00.a(info, "(\\d+)\\D*$");
            String episode = episodeNumber.length() == 0 ? "" : (season.length() == 0 ? "" : season + "s") + episodeNumber + "e";
            items.add(new xo(url,
                    title,
                    e00.a(card, "<img src=\"([^\"]+)\""),
                    e00.a(card, "<i class=\"entity\">([^<]*)</i>").trim(),
                    e00.a(link, "</a>\\s*<div>([^<]*)</div>").trim(),
                    episode));
        }
        return items;
    }
}
