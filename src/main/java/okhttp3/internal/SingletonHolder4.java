/*
 * Holds a single nh4 created when the class initializes; every getInstance call returns that same
 * object.
 */
package okhttp3.internal;

final class SingletonHolder4 {
	private static final nh4 instance = new nh4();

	static nh4 getInstance() {
		return instance;
	}
}
