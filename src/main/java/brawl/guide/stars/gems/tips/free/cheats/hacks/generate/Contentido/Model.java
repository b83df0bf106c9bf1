/*
 * Gson target for the remote config that MainActivity and PubliPro fetch: ad ids, screen switches,
 * promo settings and the per-language messages. getIdioma and getMensajito walk from a language
 * code to one Mensajitos set; the other members are plain accessors.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido;

public class Model {

    private String tipo;
    /**
     * Boxed, so a key absent from the JSON stays null instead of false.
     */
    private Boolean mostrarBotonIncentv;
    private String palabraClaveComentarios;
    private Boolean incentivaComentarios;
    private Idiomas idiomas;
    /**
     * The JSON key must be spelt "MobileAds" with a capital M, matching the field name Gson reads.
     */
    private String MobileAds;
    private String interstitialSetAdUnitId;
    private String urlFueraRedireccionPromo;
    private String imagenPubliPromoPro;
    private String nombrePackagePromo;
    private Boolean enlazamosFueraPromo;

    /**
     * Codes es, fr, de, it and pt pick their own language; any other code, "en" included, falls
     * through to English. For example "pt" gives idiomas.getPt(), while "ja" gives
     * idiomas.getEn().
     */
    public Idioma getIdioma(String idi) {
        switch (idi){
            case "es":
                return idiomas.getEs();
            case "fr":
                return idiomas.getFr();
            case "de":
                return idiomas.getDe();
            case "it":
                return idiomas.getIt();
            case "pt":
                return idiomas.getPt();
            default:
                return idiomas.getEn();
        }
    }

    /**
     * Goes language first, then key, so ("fr", "white") returns the French set's white messages,
     * and any key but "white" returns null.
     */
    public Mensajitos getMensajito(String idioma, String clave) {
        return getIdioma(idioma).getMessage(clave);
    }

    public String getMobileAds() {
        return MobileAds;
    }

    public String getInterstitialSetAdUnitId() {
        return interstitialSetAdUnitId;
    }

    public String getTipo() {
        return tipo;
    }

    public Boolean getMostrarBotonIncentv() {

        return mostrarBotonIncentv;
    }

    public String getPalabraClaveComentarios() {
        return palabraClaveComentarios;
    }

    public Boolean getIncentivaComentarios() {
        return incentivaComentarios;
    }

    public void setMobileAds(String mobileAds) {
        MobileAds = mobileAds;
    }

    public void setInterstitialSetAdUnitId(String interstitialSetAdUnitId) {
        this.interstitialSetAdUnitId = interstitialSetAdUnitId;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setMostrarBotonIncentv(Boolean mostrarBotonIncentv) {
        this.mostrarBotonIncentv = mostrarBotonIncentv;
    }

    public void setPalabraClaveComentarios(String palabraClaveComentarios) {
        this.palabraClaveComentarios = palabraClaveComentarios;
    }

    public void setIncentivaComentarios(Boolean incentivaComentarios) {
        this.incentivaComentarios = incentivaComentarios;
    }

    public Boolean getEnlazamosFueraPromo() {
        return enlazamosFueraPromo;
    }

    public String getImagenPubliPromoPro() {
        return imagenPubliPromoPro;
    }

    public String getNombrePackagePromo() {
        return nombrePackagePromo;
    }

    public String getUrlFueraRedireccionPromo() {
        return urlFueraRedireccionPromo;
    }

}
