// Stand-in for the UC game SDK (cn.uc.gamesdk): the SDK's result listener.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
