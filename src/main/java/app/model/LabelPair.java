package app.model;

/**
         * Simple wrapper for a text label and its code
         */
public  final class LabelPair {

    public String code;
    public String text;

    public LabelPair() {
        this.code = "";
        this.text = "";
    }

    /**
     * The int argument is ignored; this always builds the fixed entry with code -1.
     */
    public LabelPair(int all) {
        this.code = "-1";
        this.text = "همه";
    }

    @Override
    public String toString() {
        return text;
    }
}
