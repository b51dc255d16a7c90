// Stand-in for the Places SDK (com.google.android.libraries.places), not the real code: a suggested place,
// its name (primary text) and address (secondary text), with the typed text styled where it matches.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import java.util.List;
import java.util.Locale;

public class AutocompletePrediction {
    private final Place place;
    private final String query;

    public AutocompletePrediction(Place place, String query) {
        this.place = place;
        this.query = query;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public List<Place.Type> getPlaceTypes() {
        return place.getTypes();
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(place.getName(), matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(place.getAddress(), matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle style) {
        SpannableString out = new SpannableString(text == null ? "" : text);
        int at = out.toString().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (style != null && at >= 0 && !query.isEmpty()) {
            out.setSpan(CharacterStyle.wrap(style), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
