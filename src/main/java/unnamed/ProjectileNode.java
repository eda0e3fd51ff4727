package unnamed;

/** A projectile in client.projectiles. */
public class ProjectileNode extends Node {
	final Projectile projectile;

	ProjectileNode(Projectile projectile) {
		this.projectile = projectile;
	}
}
