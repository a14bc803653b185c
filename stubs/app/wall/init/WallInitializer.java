/*
 * Stand-in for `app.wall.init.WallInitializer`, the app wall's initializer of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.wall.init;

/**
 * The app wall's singleton; the project only asks for it.
 */
public class WallInitializer {
    private static final WallInitializer INSTANCE = new WallInitializer();

    public static WallInitializer getInstance() {
        return INSTANCE;
    }
}
