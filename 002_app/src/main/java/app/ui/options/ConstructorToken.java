package app.ui.options;

/**
 * Empty token class.
 */
final class ConstructorToken 
    {
        private ConstructorToken()
        {
        } //prevent instantiation of class outside of this context

        /**
         * The access argument is unused; requiring it limits which code can create tokens.
         */
        ConstructorToken(ConstructorTokenAccess access)
        {
            this();
        }
    }
