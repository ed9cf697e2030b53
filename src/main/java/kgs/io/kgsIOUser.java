package kgs.io;

public class kgsIOUser {

    /**
     * The user's home directory.
     */
    public static String getHomeDir() {
        return System.getProperty("user.home");
    }
}
