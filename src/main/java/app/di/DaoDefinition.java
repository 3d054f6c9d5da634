/*
 * Koin factory that resolves the AppDatabase singleton from the scope and returns its
 * translationDao(). It asks the scope for AppDatabase every time it runs, so DatabaseDefinition
 * must also be declared, as DatabaseModule does.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import translate.all.language.translatorapp.db.AppDatabase;

/**
 * Hands out the DAO of the resolved AppDatabase. DatabaseModule registers it under TranslationDao.
 */
public final class DaoDefinition extends Lambda implements Function2 {
    public static final DaoDefinition INSTANCE = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Under Single kind this runs once, so every lookup of TranslationDao gets the DAO
        // produced by that first call.
        Object database = scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        if (database != null) {
            return ((AppDatabase) database).translationDao();
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
