/*
 * Empty package-private class that declares no fields or methods.
 */
package l.p.l;

class q {
}
