package shape;

/**
 * A view whose outline its builder sets up field by field.
 */
public interface ShapeWidget {
}
