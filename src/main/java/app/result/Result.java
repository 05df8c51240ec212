/*
 * Outcome with final fields: a code plus either a message or a byte payload, and each constructor
 * leaves the unused fields null.
 */
package app.result;

public final class Result {

	public final int code;
	
	public final String message;
	
	public final byte[] data;

	public Result(int code) {
		this.code = code;
		this.message = null;
		this.data = null;
	}
	
	public Result(int code, String message) {
		this.code = code;
		this.message = message;
		this.data = null;
	}
	
	public Result(int code, byte[] data) {
		this.code = code;
		this.message = null;
		this.data = data;
	}
}
