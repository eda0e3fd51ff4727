package unnamed;

/** A particle effector of a model (Model2.getEffectors), handed to the EffectSystem. */
public class Effector {
}
