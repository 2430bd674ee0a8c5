package language;

/**
 * A language offered in the language combo boxes: its display name, the code setLanguage takes,
 * and its script.
 */
public class Language {

    private String name;
    private String local;
    private String script;

    public Language(String name, String local, String script) {
        this.name = name;
        this.local = local;
        this.script = script;
    }

    public String getLocal() {
        return local;
    }

    @Override
    public String toString() {
        return name;
    }
}
