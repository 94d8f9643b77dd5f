package ru.galvelor.ekjp.model.data;

import java.util.List;

/**
 * A rule with its nested subrules (assets/rules.json).
 */
public class Rule {

    private String rule;
    private List<Rule> subrules;

    public String getRule() {
        return rule;
    }

    public List<Rule> getSubrules() {
        return subrules;
    }
}
