package com.veltatix.plane.bean;

import java.io.Serializable;

/**
 * Chat account of the invite summary; no member is read.
 */
public class ChatAccount implements Serializable {
}
