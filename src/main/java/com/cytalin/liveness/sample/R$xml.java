/*
 * Holds one named int constant, inlined wherever code reads it.
 */
package com.cytalin.liveness.sample;

public final class R$xml {
   public static final int cytalin_camera_camera_preferences=2132017152; 
}
