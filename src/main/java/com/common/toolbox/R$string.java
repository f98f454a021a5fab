package com.common.toolbox;

public final class R$string
{
    public static final int app_name = 2131820590;
}
