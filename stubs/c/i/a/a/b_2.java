/*
 * Stand-in for an unidentified outside library class (obfuscated name c.i.a.a.b_2): the information read from the
 * installed APK file by c.i.a.a.c_2. Only the called member: the String value `a`.
 */
package c.i.a.a;

public class b_2 {
    public String a;
}
