/*
 * Resolves a key written inside a PSI element to every IniProperty stored under that key in the
 * project-wide stub index, matching without regard to case because the lookup key is upper-cased.
 * multiResolve does the index lookup and wraps each hit in a resolve result, and resolve and
 * isReferenceTo both build on it, so each call repeats the lookup. The key, host element, softness
 * and range are all fixed at construction. A soft reference is reported as such to the platform,
 * which then does not flag it when it fails to resolve; resolution itself is unchanged.
 */
package valdetia.lang;

import com.intellij.codeInsight.daemon.EmptyResolveMessageProvider;
import com.intellij.codeInspection.util.InspectionMessage;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.util.IncorrectOperationException;

import valdetia.IniBundle;
import valdetia.ide.IniPropertyKeyIndex;
import valdetia.lang.psi.IniProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IniPropertyReference
		implements PsiPolyVariantReference, EmptyResolveMessageProvider
{
	private final String myKey;
	private final PsiElement myElement;
	private final boolean mySoft;
	/**
	 * Offsets are relative to the start of myElement, not the file, as getRangeInElement requires.
	 */
	private final TextRange myTextRange;

	public IniPropertyReference( @NotNull String key, boolean soft, @NotNull PsiElement element )
	{
		// The range defaults to the value range reported by the element's registered manipulator,
		// so the reference covers the value text inside the element.
		this( key, soft, element, ElementManipulators.getValueTextRange( element ) );
	}

	public IniPropertyReference( @NotNull String key,
			boolean soft,
			@NotNull PsiElement element,
			TextRange range )
	{
		myKey = key;
		mySoft = soft;
		myElement = element;
		myTextRange = range;
	}

	@Override
	public PsiElement resolve()
	{
		final ResolveResult[] resolveResults = multiResolve( false );
		// A key that matches two or more properties also yields null here, the same as an unknown
		// key, so callers that need every target must use multiResolve.
		return resolveResults.length == 1 ? resolveResults[ 0 ].getElement() : null;
	}

	protected @NotNull String getKeyText()
	{
		return myKey;
	}

	@Override
	public boolean equals( final Object o )
	{
		if( this == o )
			return true;
		if( o == null || getClass() != o.getClass() )
			return false;
		final IniPropertyReference that = ( IniPropertyReference )o;
		// Elements are compared by identity, so two references are equal only when they sit on the
		// same PSI instance.
		if( getElement() != that.getElement() )
			return false;
		// Keys compare case-sensitively here, so references for "a" and "A" on one element are
		// unequal even though both resolve to the same properties.
		return this.getKeyText().equals( that.getKeyText() );
	}

	@Override
	public int hashCode()
	{
		// Hashing only the key stays consistent with equals, because equal references always have
		// equal keys.
		return getKeyText().hashCode();
	}

	@Override
	public @NotNull PsiElement getElement()
	{
		return myElement;
	}

	@Override
	public @NotNull TextRange getRangeInElement()
	{
		return myTextRange;
	}

	@Override
	public @NotNull String getCanonicalText()
	{
		return myKey;
	}

	@Override
	public PsiElement handleElementRename( @NotNull String newElementName ) throws IncorrectOperationException
	{
		// The manipulator replaces the text inside myTextRange with the new name and returns the
		// updated element.
		return ElementManipulators.handleContentChange( myElement, getRangeInElement(), newElementName );
	}

	@Override
	public PsiElement bindToElement( @NotNull PsiElement element ) throws IncorrectOperationException
	{
		throw new IncorrectOperationException( "not implemented" );
	}

	@Override
	public boolean isReferenceTo( @NotNull PsiElement element )
	{
		// The index lookup runs again on each call; the element counts as a target if it is
		// equivalent to any one of the results.
		for( ResolveResult result : multiResolve( false ) )
		{
			final PsiElement el = result.getElement();
			if( el != null && el.isEquivalentTo( element ) )
				return true;
		}

		return false;
	}

	@Override
	public boolean isSoft()
	{
		return mySoft;
	}

	@Override
	@InspectionMessage
	public @NotNull String getUnresolvedMessagePattern()
	{
		return IniBundle.message( "inspection.message.unresolved.key" );
	}

	@Override
	public ResolveResult @NotNull [] multiResolve( boolean incompleteCode )
	{
		final String key = getKeyText();
		// keys are indexed in upper case
		final GlobalSearchScope scope = GlobalSearchScope.allScope( myElement.getProject() );
		// For example, the key "timeout" is looked up as "TIMEOUT", so properties written
		// "Timeout" or "TIMEOUT" are both found.
		final Collection<IniProperty> iniProperties = StubIndex.getElements(
				IniPropertyKeyIndex.getInstance().getKey(), StringUtil.toUpperCase( key ),
				myElement.getProject(), scope, IniProperty.class );
		// The collection is copied into a list so that getResolveResults can read it by position.
		final List<IniProperty> properties = new ArrayList<>( iniProperties );
		return getResolveResults( properties );
	}

	protected static ResolveResult[] getResolveResults( final List<? extends IniProperty> properties )
	{
		// An empty list returns the shared empty array instead of allocating a new one.
		if( properties.isEmpty() )
			return ResolveResult.EMPTY_ARRAY;

		// Results keep the order of the list, one slot for each property.
		final ResolveResult[] results = new ResolveResult[ properties.size() ];
		for( int i = 0; i < properties.size(); i++ )
		{
			final IniProperty property = properties.get( i );
			if( property != null )
				results[ i ] = new PsiElementResolveResult( property );
		}

		return results;
	}
}
