package com.google.android.gms.common;

import cn.veltatix.plane.org.R;

/**
 * Stand-in for the string resources of Play services' common library (com.google.android.gms.common.R.string, not
 * available here): the app's string of the same name (res/values/gms_strings.xml).
 */
public final class R$string {
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
}
