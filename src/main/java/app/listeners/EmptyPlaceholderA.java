package app.listeners;

public class EmptyPlaceholderA {
}
