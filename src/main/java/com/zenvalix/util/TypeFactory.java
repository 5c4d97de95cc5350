/*
 * Loads a fixed set of Lato and Montserrat fonts from the app's assets once per instance, in the
 * constructor, and hands back the same Typeface objects on every getter call.
 */
package com.zenvalix.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypeFactory {

    /**
     * Paths are relative to the assets folder and each must exist there. Typeface.createFromAsset
     * throws a RuntimeException for a missing font, and construction then fails.
     */
    private final String LATO_REGULAR = "fonts/Lato-Regular.ttf";
    private final String LATO_SEMIBOLD = "fonts/Lato-Semibold.ttf";
    private final String LATO_BOLD = "fonts/Lato-Bold.ttf";
    private final String LATO_HEAVY = "fonts/Lato-Heavy.ttf";
    private final String LATO_ITALIC = "fonts/Lato-Italic.ttf";
    private final String LATO_LIGHT = "fonts/Lato-Light.ttf";
    private final String LATO_MEDIUM = "fonts/Lato-Medium.ttf";
    private final String LATO_BLACK = "fonts/Lato-Black.ttf";

    private final String MONTSERRAT_LIGHT300 = "fonts/Montserrat-Light.ttf";

    private Typeface latoRegular;
    private Typeface latoSemibold;
    private Typeface latoBold;
    private Typeface latoHeavy;
    private Typeface latoItalic;
    private Typeface latoLight;
    private Typeface latoMedium;
    private Typeface latoBlack;


    private Typeface montserratLight;


    /**
     * All nine fonts are decoded eagerly here, so building an instance costs nine asset reads.
     * Keeping one instance and reusing it avoids repeating them.
     */
    public TypeFactory(Context context) {
        this.latoRegular = Typeface.createFromAsset(context.getAssets(), LATO_REGULAR);
        this.latoSemibold = Typeface.createFromAsset(context.getAssets(), LATO_SEMIBOLD);
        this.latoBold = Typeface.createFromAsset(context.getAssets(), LATO_BOLD);
        this.latoHeavy = Typeface.createFromAsset(context.getAssets(), LATO_HEAVY);
        this.latoItalic = Typeface.createFromAsset(context.getAssets(), LATO_ITALIC);
        this.latoLight = Typeface.createFromAsset(context.getAssets(), LATO_LIGHT);
        this.latoMedium = Typeface.createFromAsset(context.getAssets(), LATO_MEDIUM);
        this.latoBlack = Typeface.createFromAsset(context.getAssets(), LATO_BLACK);
        this.montserratLight = Typeface.createFromAsset(context.getAssets(), MONTSERRAT_LIGHT300);


    }

    /**
     * Each getter returns the object cached by the constructor rather than reloading the file.
     */
    public Typeface getLatoRegular() {
        return latoRegular;
    }

    public Typeface getLatoSemibold() {
        return latoSemibold;
    }

    public Typeface getLatoBold() {
        return latoBold;
    }

    public Typeface getLatoHeavy() {
        return latoHeavy;
    }

    public Typeface getLatoItalic() {
        return latoItalic;
    }

    public Typeface getLatoLight() {
        return latoLight;
    }

    public Typeface getLatoMedium() {
        return latoMedium;
    }

    public Typeface getLatoBlack() {
        return latoBlack;
    }

    public Typeface getMontserratLight() {
        return montserratLight;
    }
}
