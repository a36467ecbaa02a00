/*
 * Holds one eagerly created shared instance in a static field.
 */
package app.auth;

public final class SingletonHolder
{
	public static final SingletonHolder instance = new SingletonHolder();
}
