/*
 * Recursive-descent parser that builds the INI tree: a file is a run of sections, a section is an
 * optional section name followed by properties or a bare name, a property is a key with an
 * optional assignment and value, and a key may carry bracketed indexes. Each rule takes the
 * builder and a nesting level, checks the recursion guard and a lookahead token, opens a marker,
 * consumes tokens or calls sub-rules, then closes the marker with its element type on success or
 * rolls it back on failure. parseLight is the entry point and runs file, which applies line-based
 * error recovery.
 */
package valdetia.lang.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LightPsiParser;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.lang.PsiParser;
import com.intellij.lang.parser.GeneratedParserUtilBase;
import com.intellij.psi.tree.IElementType;

import valdetia.lang.IniTokenTypes;

import static valdetia.lang.IniElementTypes.*;
import static valdetia.lang.parser.IniParserUtil.*;

@SuppressWarnings( { "SimplifiableIfStatement", "UnusedAssignment", "unused" } )
public class IniGeneratedParser
		implements PsiParser, LightPsiParser
{
	/* ********************************************************** */
	// ARRAY_INDEX_OPERATOR_BEGIN ARRAY_INDEX_OPERAND_PART* ARRAY_INDEX_OPERATOR_END
	public static boolean ini_array_index( final PsiBuilder b, final int l )
	{
		// recursion_guard_ stops the descent with an error once the level l grows too deep; every
		// rule starts with it and passes l + 1 to the rules it calls.
		if( !recursion_guard_( b, l, "ini_array_index" ) )
			return false;
		// This cheap lookahead exits before any marker is created when the rule cannot start here.
		if( !nextTokenIs( b, IniTokenTypes.ARRAY_INDEX_OPERATOR_BEGIN ) )
			return false;
		boolean r, p;
		// A _NONE_ frame typed INI_ARRAY_INDEX lets exit_section_ apply the pin and report errors
		// instead of simply rolling back.
		Marker m = enter_section_( b, l, _NONE_, INI_ARRAY_INDEX, null );
		r = consumeToken( b, IniTokenTypes.ARRAY_INDEX_OPERATOR_BEGIN );
		// Once the opening token is consumed the rule counts as matched, so an index missing its
		// end still becomes an INI_ARRAY_INDEX node, with an error at the point of failure.
		p = r; // pin = 1
		r = r && report_error_( b, ini_array_index_1( b, l + 1 ) );
		// Because p is tested first, the end token is still attempted after the operand part
		// fails, and r ends up true only if both succeeded.
		r = p && consumeToken( b, IniTokenTypes.ARRAY_INDEX_OPERATOR_END ) && r;
		exit_section_( b, l, m, r, p, null );
		// A pinned rule reports success so that callers keep the half-parsed index instead of
		// backtracking over it.
		return r || p;
	}

	// ARRAY_INDEX_OPERAND_PART*
	private static boolean ini_array_index_1( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_array_index_1" ) )
			return false;
		int c = current_position_( b );
		while( true )
		{
			if( !consumeToken( b, IniTokenTypes.ARRAY_INDEX_OPERAND_PART ) )
				break;
			// The guard breaks the loop when no input was consumed since position c, so a loop can
			// never spin without progress.
			if( !empty_element_parsed_guard_( b, "ini_array_index_1", c ) )
				break;
			c = current_position_( b );
		}
		// Zero operand parts are accepted, so an index with nothing between its brackets still
		// parses.
		return true;
	}

	/* ********************************************************** */
	// ini_array_index+
	public static boolean ini_array_index_list( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_array_index_list" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.ARRAY_INDEX_OPERATOR_BEGIN ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		// The first index is required and the loop collects the rest; for example, two indexes in
		// a row become two INI_ARRAY_INDEX children of one INI_ARRAY_INDEX_LIST.
		r = ini_array_index( b, l + 1 );
		int c = current_position_( b );
		while( r )
		{
			if( !ini_array_index( b, l + 1 ) )
				break;
			if( !empty_element_parsed_guard_( b, "ini_array_index_list", c ) )
				break;
			c = current_position_( b );
		}
		exit_section_( b, m, INI_ARRAY_INDEX_LIST, r );
		return r;
	}

	/* ********************************************************** */
	// ini_key_name ini_array_index_list?
	public static boolean ini_key( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_key" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.KEY_NAME ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_key_name( b, l + 1 );
		r = r && ini_key_1( b, l + 1 );
		exit_section_( b, m, INI_KEY, r );
		return r;
	}

	// ini_array_index_list?
	private static boolean ini_key_1( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_key_1" ) )
			return false;
		// The result is ignored because a key without an index list is still a valid key.
		ini_array_index_list( b, l + 1 );
		return true;
	}

	/* ********************************************************** */
	// KEY_NAME
	public static boolean ini_key_name( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_key_name" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.KEY_NAME ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = consumeToken( b, IniTokenTypes.KEY_NAME );
		exit_section_( b, m, INI_KEY_NAME, r );
		return r;
	}

	/* ********************************************************** */
	// (ini_key ASSIGNMENT_OPERATOR ini_value?) | ini_key
	public static boolean ini_property( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_property" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.KEY_NAME ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		// The assignment form is tried first; if no ASSIGNMENT_OPERATOR follows the key, its
		// marker rolls back and the key is parsed again on its own as a bare property.
		r = ini_property_0( b, l + 1 );
		if( !r )
			r = ini_key( b, l + 1 );
		exit_section_( b, m, INI_PROPERTY, r );
		return r;
	}

	// ini_key ASSIGNMENT_OPERATOR ini_value?
	private static boolean ini_property_0( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_property_0" ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_key( b, l + 1 );
		r = r && consumeToken( b, IniTokenTypes.ASSIGNMENT_OPERATOR );
		r = r && ini_property_0_2( b, l + 1 );
		// A null type makes this marker serve only for rollback, without adding a node to the
		// tree.
		exit_section_( b, m, null, r );
		return r;
	}

	// ini_value?
	private static boolean ini_property_0_2( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_property_0_2" ) )
			return false;
		// The value is optional, so a key followed only by the operator still forms a property.
		ini_property_0_2_0( b, l + 1 );
		return true;
	}

	// ini_value
	private static boolean ini_property_0_2_0( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_property_0_2_0" ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_value( b, l + 1 );
		exit_section_( b, m, null, r );
		return r;
	}

	/* ********************************************************** */
	// (ini_section_name? ini_property+) | ini_section_name
	public static boolean ini_section( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_section" ) )
			return false;
		// Either token can start a section, and "<ini section>" is the name used in expected-token
		// error messages.
		if( !nextTokenIs( b, "<ini section>", IniTokenTypes.KEY_NAME, IniTokenTypes.SECTION_NAME ) )
			return false;
		boolean r;
		Marker m = enter_section_( b, l, _NONE_, INI_SECTION, "<ini section>" );
		// Properties that appear before any section name form a section with no name; a section
		// name followed by a second section name fails the first form because ini_property+ needs
		// a KEY_NAME, so it is rolled back and the name alone becomes the section.
		r = ini_section_0( b, l + 1 );
		if( !r )
			r = ini_section_name( b, l + 1 );
		// No pin is used, so a section that fails to parse leaves no node behind.
		exit_section_( b, l, m, r, false, null );
		return r;
	}

	// ini_section_name? ini_property+
	private static boolean ini_section_0( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_section_0" ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_section_0_0( b, l + 1 );
		r = r && ini_section_0_1( b, l + 1 );
		exit_section_( b, m, null, r );
		return r;
	}

	// ini_section_name?
	private static boolean ini_section_0_0( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_section_0_0" ) )
			return false;
		ini_section_name( b, l + 1 );
		return true;
	}

	// ini_property+
	private static boolean ini_section_0_1( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_section_0_1" ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_property( b, l + 1 );
		// Properties are collected until one fails to parse or no input is consumed, and r stays
		// the result of the first one.
		int c = current_position_( b );
		while( r )
		{
			if( !ini_property( b, l + 1 ) )
				break;
			if( !empty_element_parsed_guard_( b, "ini_section_0_1", c ) )
				break;
			c = current_position_( b );
		}
		exit_section_( b, m, null, r );
		return r;
	}

	/* ********************************************************** */
	// SECTION_NAME
	public static boolean ini_section_name( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_section_name" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.SECTION_NAME ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = consumeToken( b, IniTokenTypes.SECTION_NAME );
		exit_section_( b, m, INI_SECTION_NAME, r );
		return r;
	}

	/* ********************************************************** */
	// MULTILINE_VALUE_PART+
	public static boolean ini_value( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "ini_value" ) )
			return false;
		if( !nextTokenIs( b, IniTokenTypes.MULTILINE_VALUE_PART ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = consumeToken( b, IniTokenTypes.MULTILINE_VALUE_PART );
		// Consecutive MULTILINE_VALUE_PART tokens are gathered into a single INI_VALUE node, so a
		// value spread over several parts stays one element.
		int c = current_position_( b );
		while( r )
		{
			if( !consumeToken( b, IniTokenTypes.MULTILINE_VALUE_PART ) )
				break;
			if( !empty_element_parsed_guard_( b, "ini_value", c ) )
				break;
			c = current_position_( b );
		}
		exit_section_( b, m, INI_VALUE, r );
		return r;
	}

	//*********************************************************************************************
	//File
	//*********************************************************************************************
	/* ********************************************************** */
	// ini_section*
	static boolean file( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "file" ) )
			return false;
		// A _NONE_ frame with no element type exists only so that its exit can run the recovery
		// parser.
		Marker m = enter_section_( b, l, _NONE_ );
		int c = current_position_( b );
		while( true )
		{
			if( !file_0( b, l + 1 ) )
				break;
			if( !empty_element_parsed_guard_( b, "file", c ) )
				break;
			c = current_position_( b );
		}
		// When no further section parses, the recovery predicate consumes the tokens it rejects as
		// an error before the rule returns.
		exit_section_( b, l, m, true, false, top_expression_recover_parser_ );
		// The rule always succeeds, so an empty or unparsable input still produces a file tree.
		return true;
	}

	// ini_section
	private static boolean file_0( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "file_0" ) )
			return false;
		boolean r;
		Marker m = enter_section_( b );
		r = ini_section( b, l + 1 );
		exit_section_( b, m, null, r );
		return r;
	}

	/* ********************************************************** */
	// !<<isAfterNewLine>>
	static boolean top_expression_recover( final PsiBuilder b, final int l )
	{
		if( !recursion_guard_( b, l, "top_expression_recover" ) )
			return false;
		boolean r;
		// A _NOT_ frame tests the predicate without consuming input, so recovery keeps skipping
		// only while isAfterNewLine is false.
		Marker m = enter_section_( b, l, _NOT_ );
		r = !isAfterNewLine( b, l + 1 );
		exit_section_( b, l, m, r, false, null );
		return r;
	}

	public ASTNode parse( final IElementType t, final PsiBuilder b )
	{
		parseLight( t, b );
		// getTreeBuilt needs the root marker that parseLight has already closed.
		return b.getTreeBuilt();
	}

	public void parseLight( final IElementType t, PsiBuilder b )
	{
		// The builder must be adapted before the first enter_section_ so the error state the
		// helpers rely on exists.
		b = adapt_builder_( t, b, this, null );
		final Marker m = enter_section_( b, 0, _COLLAPSE_, null );
		final boolean r;
		r = parse_root_( t, b );
		// Closing with type t and TRUE_CONDITION makes the root node take in any tokens that file
		// left unconsumed, so the whole input sits under the root.
		exit_section_( b, 0, m, t, r, true, TRUE_CONDITION );
	}

	protected boolean parse_root_( final IElementType t, final PsiBuilder b )
	{
		return parse_root_( t, b, 0 );
	}

	static boolean parse_root_( final IElementType t, final PsiBuilder b, final int l )
	{
		// The root starts one level deeper than the top-level call.
		return file( b, l + 1 );
	}

	// recovery for the top-level sections: skips tokens up to the next line
	static final GeneratedParserUtilBase.Parser top_expression_recover_parser_ = new GeneratedParserUtilBase.Parser()
	{
		public boolean parse( final PsiBuilder b, final int l )
		{
			// The recovery predicate runs one level below the frame that invokes it.
			return IniGeneratedParser.top_expression_recover( b, l + 1 );
		}
	};
}
