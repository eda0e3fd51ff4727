package unnamed;

/** A particle emitter of a model (Model2.getEmitters), handed to the EffectSystem. */
public class Emitter {
}
