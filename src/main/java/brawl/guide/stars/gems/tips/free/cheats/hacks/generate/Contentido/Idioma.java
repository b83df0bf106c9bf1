/*
 * Holds one language's message set, filled by Gson from the JSON key "white", and getMessage finds
 * it by name.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido;

import com.google.gson.annotations.SerializedName;

public class Idioma {

    @SerializedName("white")
    Mensajitos white;

    /**
     * Only "white" matches; any other key returns null.
     */
    public Mensajitos getMessage(String clave) {
        switch (clave){
            default:
                return null;
            case "white":
                return white;
        }
    }

    public Mensajitos getWhite() {
        return white;
    }

    public void setWhite(Mensajitos white) {
        this.white = white;
    }
}
