/*
 * Stand-in for `lib.ads.app.common.controller.authority.AuthorityInfo`, the consent status of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.common.controller.authority;

/**
 * The consent status the SDK was given (1: given); 0 until set.
 */
public class AuthorityInfo {
    public int status;

    public int getStatus() {
        return status;
    }
}
