package element;

/**
 * An attribute of a rendered element.
 */
public class AttributeElement {
}
