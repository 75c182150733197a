/*
 * An empty class with no fields or methods; it carries no behavior.
 */
package elsarex;

public class IJavaCallback2JS {
}
