package unnamed;

/** Data shared with the login flow through Window.sharedData; nothing reads any of it yet. */
public class SharedData {
}
