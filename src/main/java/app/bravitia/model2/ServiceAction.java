package app.bravitia.model2;

/**
 * An action a teammate may be allowed on a segment of a service; the id is what the server stores.
 */
public enum ServiceAction {
    SHOW(1),
    STORE(2),
    UPDATE(3),
    DELETE(4);

    public final int id;

    ServiceAction(int id) {
        this.id = id;
    }
}
