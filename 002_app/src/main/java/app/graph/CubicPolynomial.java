package app.graph;

final class CubicPolynomial
{
	float constant; //the coefficient of the constant term
	float linear; //the coefficient of the linear term
	float quadratic; //the coefficient of the squared term
	float cubic; //the coefficient of the cubed term
		
	public CubicPolynomial(float constant, float linear, float quadratic, float cubic)
	{
		this.constant = constant;
		this.linear = linear;
		this.quadratic = quadratic;
		this.cubic = cubic;
	}

	public float evaluate(float v) {
		// Horner form of constant + linear*v + quadratic*v² + cubic*v³; e.g. (1, 2, 0, 0) at v = 3
		// gives 7.
		return constant + v*(linear + v*(quadratic + v*cubic));
	}
}
