package cn.sharesdk.onekeyshare;

/** Stand-in for OnekeyShare's themes of the share dialog. */
public enum OnekeyShareTheme {
    SKYBLUE
}
