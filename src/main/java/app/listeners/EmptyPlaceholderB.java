package app.listeners;

public class EmptyPlaceholderB {
}
