/*
 * Replacement for ActiveAndroid's @Column (com.activeandroid is not served): marks a Model field
 * as a column of its table. A field whose type is another Model holds that row's id.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name();

    /** What a Model column's reference does when the referenced row is deleted. */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    /** Columns that share a group name are unique together. */
    String[] uniqueGroups() default {};

    /** What SQLite does when a row breaks one of the column's unique groups. */
    ConflictAction onUniqueConflicts() default ConflictAction.FAIL;

    /**
     * ActiveAndroid's ConflictAction also has ROLLBACK, ABORT and IGNORE; this stub keeps only
     * FAIL and REPLACE.
     */
    enum ConflictAction {
        FAIL, REPLACE
    }

    enum ForeignKeyAction {
        NO_ACTION, CASCADE;

        /** The words SQLite writes for this action. */
        public String toSql() {
            return name().replace('_', ' ');
        }
    }
}
