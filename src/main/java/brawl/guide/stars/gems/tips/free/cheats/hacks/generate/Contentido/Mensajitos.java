/*
 * Carries the message strings of one language, which Gson sets by reflection from JSON keys equal
 * to the field names; a key missing from the config leaves its field null. The getters only read,
 * and nothing here writes the fields.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido;

public class Mensajitos {

    /**
     * The numbers run 1 to 33 across every prefix, so each number names exactly one string; the
     * prefix changes at 12, 19, 23 and 32.
     */
    public String getM_1() {
        return m_1;
    }

    public String getM_2() {
        return m_2;
    }

    public String getM_3() {
        return m_3;
    }

    public String getM_4() {
        return m_4;
    }

    public String getM_5() {
        return m_5;
    }

    public String getM_6() {
        return m_6;
    }

    public String getM_7() {
        return m_7;
    }

    public String getM_8() {
        return m_8;
    }

    public String getM_9() {
        return m_9;
    }

    public String getM_10() {
        return m_10;
    }

    public String getM_11() {
        return m_11;
    }

    /**
     * Getter names keep the field's lower-case first letter after "get", so this is getmT_12, not
     * getMT_12; callers must use these exact names.
     */
    public String getmT_12() {
        return mT_12;
    }

    public String getmT_13() {
        return mT_13;
    }

    public String getmT_14() {
        return mT_14;
    }

    public String getmT_15() {
        return mT_15;
    }

    public String getmT_16() {
        return mT_16;
    }

    public String getmT_17() {
        return mT_17;
    }

    public String getmT_18() {
        return mT_18;
    }

    public String getM_19() {
        return m_19;
    }

    public String getM_20() {
        return m_20;
    }

    public String getM_21() {
        return m_21;
    }

    public String getM_22() {
        return m_22;
    }

    public String getmEnb_23() {
        return mEnb_23;
    }

    public String getmEnb_24() {
        return mEnb_24;
    }

    public String getmEnb_25() {
        return mEnb_25;
    }

    public String getmEnb_26() {
        return mEnb_26;
    }

    public String getmEnb_27() {
        return mEnb_27;
    }

    public String getmEnb_28() {
        return mEnb_28;
    }

    public String getmEnb_29() {
        return mEnb_29;
    }

    public String getmEnb_30() {
        return mEnb_30;
    }

    public String getmEnb_31() {
        return mEnb_31;
    }

    public String getmImpFlu_32() {
        return mImpFlu_32;
    }

    public String getmImpFlu_33() {
        return mImpFlu_33;
    }

    /**
     * Package-private with no annotations, so renaming a field here stops its JSON key from being
     * read and leaves the value null.
     */
    String m_1;
    String m_2;
    String m_3;
    String m_4;
    String m_5;
    String m_6;
    String m_7;
    String m_8;
    String m_9;
    String m_10;
    String m_11;
    String mT_12;
    String mT_13;
    String mT_14;
    String mT_15;
    String mT_16;
    String mT_17;
    String mT_18;
    String m_19;
    String m_20;
    String m_21;
    String m_22;
    String mEnb_23;
    String mEnb_24;
    String mEnb_25;
    String mEnb_26;
    String mEnb_27;
    String mEnb_28;
    String mEnb_29;
    String mEnb_30;
    String mEnb_31;
    String mImpFlu_32;
    String mImpFlu_33;
}
