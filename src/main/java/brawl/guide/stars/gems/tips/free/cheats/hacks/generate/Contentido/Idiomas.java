/*
 * Gson-filled holder of one Idioma per language code, read through Model.getIdioma; a language the
 * config omits leaves its field, and so its getter, null.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido;

public class Idiomas {
    private Idioma es;
    private Idioma en;
    private Idioma fr;
    private Idioma de;
    private Idioma it;
    private Idioma pt;

    public Idioma getEs() {
        return es;
    }

    public Idioma getEn() {
        return en;
    }

    public Idioma getFr() {
        return fr;
    }

    public Idioma getDe() {
        return de;
    }

    public Idioma getIt() {
        return it;
    }

    public Idioma getPt() {
        return pt;
    }
}
