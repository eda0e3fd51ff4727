package unnamed;

/** The resource ObjectList.resource refers to. */
public class ResourceRef {
}
