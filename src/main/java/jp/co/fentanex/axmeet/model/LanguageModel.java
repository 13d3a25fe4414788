package jp.co.fentanex.axmeet.model;

/**
 * A language row: the shown name and the language code stored under "language".
 */
public class LanguageModel {
    private final String name;
    private final String id;

    /**
     * The name comes first, then the code.
     */
    public LanguageModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
