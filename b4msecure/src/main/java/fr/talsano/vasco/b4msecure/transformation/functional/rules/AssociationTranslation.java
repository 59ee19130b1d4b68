/*
 * Translates a binary UML association into a B-method variable holding its links, plus invariants
 * that constrain that variable. extent types the variable as a relation or function from the
 * extent of one end's type to the other's, and kind picks the arrow from the ends' multiplicities.
 * invariants adds the cardinality, totality and subset constraints that the type cannot express.
 * Both methods orient the association through codomain and domain, so they see the same ends as
 * source and target.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.b4msecure.util.UMLOperations.allowDuplicates;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isFinite;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMandatory;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMultivalued;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.supersets;
import static fr.talsano.vasco.models.bmethod.TypingOperator.SUB_SET_EQUAL;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.domainOf;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.forAll;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.hasLowerCardinality;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.hasUpperCardinality;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.imageOf;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.preimageOf;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.rangeOf;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.setOf;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.SomeValue;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BTypedElement;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;
import fr.talsano.vasco.models.bmethod.util.BOperations.Expressions;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.Property;

public class AssociationTranslation {

	public static BVariable extent( Association association ) throws Exception {

		Context.info( "transforming", association );

		// Each unsupported case logs a warning and returns null instead of throwing, so callers
		// get no variable for such associations.
		if ( association.isAbstract() ) {
			Context.warning( "abstract associations are not supported ", association );
			return null;
		}

		if ( association.isDerived() ) {
			Context.warning( "derived associations are not supported ", association );
			return null;
		}

		if ( allowDuplicates( association ) ) {
			Context.warning( "associations with non-unique ends are not supported ", association );
			return null;
		}

		// The domain end is derived as the opposite of the codomain end, so the relation's source
		// and target always come from the two distinct member ends.
		Property domain = domain( association );

		BType domainInstances = Context.extent( domain.getType() );

		Property codomain = codomain( association );

		BType codomainInstances = Context.extent( codomain.getType() );

		ComposedTypeExp kind = kind( association );

		BComposedType relation = Context.Typing.relation( domainInstances, codomainInstances, kind );

		BVariable links = Context.system().variable( Naming.Link.Extent, association );

		Operations.comments( links, association );
		
		BOperations.with( links ).typing( TypingOperator.IN, relation );

		BOperations.with( links ).initialization( new BValue[0] );

		return links;

	}

	public static Iterable<BInvariant> invariants( Association association ) throws Exception {

		Context.Invariants invariants = new Context.Invariants( Context.system() );

		BTypedElement links = Context.extent( association );

		// The cast assumes the association's extent was typed with a composed type, as extent
		// does.
		BComposedType type = ( BComposedType ) links.getType();

		Property domain = domain( association );
		Property codomain = codomain( association );

		// Only a plain relation needs these equalities. For function kinds, totality and
		// surjectivity are already carried by the arrow that kind chose. A mandatory domain end
		// means every codomain instance has a partner, so ran(links) must equal the codomain
		// extent. A mandatory codomain end symmetrically forces dom(links) to equal the domain
		// extent.
		if ( type.getExpression() == ComposedTypeExp.RELATION ) {
			if ( isMandatory( domain ) )
				invariants.invariant( expression( rangeOf( links ), "=", type.getRan() ) );
			if ( isMandatory( codomain ) )
				invariants.invariant( expression( BOperations.Expressions.domainOf( links ), "=", type.getDom() ) );
		}

		String preimage = SomeValue.of( domain );
		String image = SomeValue.of( codomain );

		// A lower bound of 1 is already covered by the mandatory handling, so only bounds above 1
		// get a per-element constraint. For a domain end of 2..5, each y in ran(links) needs
		// card(links~[{y}]) >= 2, and the next check adds <= 5.
		if ( isMandatory( domain ) && isMultivalued( domain ) && domain.lowerBound() > 1 ) {
			invariants.invariant( Expressions.forAll( image, rangeOf( links ),
					hasLowerCardinality( preimageOf( links, setOf( image ) ), domain.lowerBound() ) ) );
		}

		// Single-valued finite domain ends are expressed by the injection arrow, so only
		// multivalued ones need an explicit upper bound.
		if ( isFinite( domain ) && isMultivalued( domain ) ) {
			invariants.invariant( Expressions.forAll( image, rangeOf( links ),
					hasUpperCardinality( preimageOf( links, setOf( image ) ), domain.upperBound() ) ) );
		}

		// Mirror of the domain checks, counting images links[{x}] of each x in dom(links) against
		// the codomain end's bounds.
		if ( isMandatory( codomain ) && isMultivalued( codomain ) && codomain.lowerBound() > 1 ) {
			invariants.invariant( forAll( preimage, domainOf( links ),
					hasLowerCardinality( imageOf( links, setOf( preimage ) ), codomain.lowerBound() ) ) );
		}

		if ( isFinite( codomain ) && isMultivalued( codomain ) ) {
			invariants.invariant( forAll( preimage, domainOf( links ),
					hasUpperCardinality( imageOf( links, setOf( preimage ) ), codomain.upperBound() ) ) );
		}

		// Each end that subsets other properties must have its slots contained in the slots of
		// every such superset.
		for ( Property superset : supersets( domain, UMLOperations.EVERY ) )
			invariants.invariant( Expressions.expression( Context.slots( domain ), SUB_SET_EQUAL,
					Context.slots( superset ) ) );

		for ( Property superset : supersets( codomain, UMLOperations.EVERY ) )
			invariants.invariant( Expressions.expression( Context.slots( codomain ), SUB_SET_EQUAL,
					Context.slots( superset ) ) );

		// An association with no extra constraints yields null rather than an empty collection.
		return invariants.isEmpty() ? null : invariants;

	}

	// Picks the end used as the codomain: single-valued first, then mandatory, then navigable.
	public static Property codomain( Association association ) {
		// Only the first two member ends are read, so the association must be binary.
		assert association.isBinary();

		Property first = association.getMemberEnds().get( 0 );
		Property second = association.getMemberEnds().get( 1 );

		// Example: with first 0..1 and second 0..*, first becomes the codomain. Each second-end
		// object then maps to at most one first-end object, which lets kind choose a function.
		if ( !isMultivalued( first ) && isMultivalued( second ) )
			return first;
		if ( isMultivalued( first ) && !isMultivalued( second ) )
			return second;
		if ( isMandatory( first ) && !isMandatory( second ) )
			return first;
		if ( !isMandatory( first ) && isMandatory( second ) )
			return second;
		if ( first.isNavigable() && !second.isNavigable() )
			return first;
		// When multiplicity, mandatoriness and navigability do not separate the ends, the second
		// end is chosen.
		return second;
	}

	public static Property domain( Association association ) {
		assert association.isBinary();

		return UMLOperations.opposite( codomain( association ) );
	}

	private static ComposedTypeExp kind( Association association ) {

		MultiplicityElement domain = domain( association );
		MultiplicityElement codomain = codomain( association );

		// Example: a codomain of 1 and a domain of 0..1 give function, total and injection with no
		// surjection, so the result is TOTAL_INJECTION.
		boolean isFunction = !isMultivalued( codomain );
		boolean isTotal = isMandatory( codomain );
		boolean isSurjection = isMandatory( domain );
		boolean isInjection = isFinite( domain ) && !isMultivalued( domain );

		if ( !isFunction )
			return ComposedTypeExp.RELATION;
		if ( isInjection && isSurjection )
			return ComposedTypeExp.TOTAL_BIJECTION;
		if ( isInjection )
			return isTotal ? ComposedTypeExp.TOTAL_INJECTION : ComposedTypeExp.PARTIAL_INJECTION;
		if ( isSurjection )
			return isTotal ? ComposedTypeExp.TOTAL_SURJECTION : ComposedTypeExp.PARTIAL_SURJECTION;
		return isTotal ? ComposedTypeExp.TOTAL_FUNCTION : ComposedTypeExp.PARTIAL_FUNCTION;

	}

}
