package framework.server.game;

/**
 * Takes one complete, already encoded frame for sending.
 */
public interface IMessageSender {
	/**
	 * ba must be one whole frame, never a fragment.
	 */
	public void sendMessage(byte[] ba);
}
