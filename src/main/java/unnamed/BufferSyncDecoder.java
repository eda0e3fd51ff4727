package unnamed;

/**
 * A locale's text conventions: which digit grouping a number uses (a comma, a non-breaking space,
 * or the default full stop), and whether accents fold away except on n with tilde.
 */
public class BufferSyncDecoder {
	/**
	 * Each locale convention is one shared instance, told apart by identity.
	 */
	static final BufferSyncDecoder useSeparator = new BufferSyncDecoder();
	static final BufferSyncDecoder spaceSeparator = new BufferSyncDecoder();
	static final BufferSyncDecoder keepTilde = new BufferSyncDecoder();
}
