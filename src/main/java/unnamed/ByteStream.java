package unnamed;

public class ByteStream {
}
